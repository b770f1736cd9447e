/*
 * Lists selectable test scenarios, each paired with an integer numValue.
 */
package pch.apps.pchsweeps.ui.dev_tools

enum class CalvaRaTestStatus(val numValue:Int)
{
    DISABLED(0),
    SCENARIO1(1),
    SCENARIO1_2(2),
    SCENARIO2(3),
    SCENARIO2_2(4);

    companion object
}
