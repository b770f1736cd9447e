/*
 * Lists multiplier choices and their integer values; getValueForPos maps a list position to the
 * constant at that ordinal, and throws for positions outside 0 to 8.
 */
package pch.apps.pchsweeps.ui.dev_tools

enum class CalvaRaMultipliers(val value:Int)
{
    NO_MULTIPLIER(0),
    FIVE_X(5),
    TEN_X(10),
    TWENTY_X(20),
    THRITY_X(30),
    HUNDRED_X(100),
    FIVE_HUNDRED_X(500),
    ONE_THOUSAND_X(1000),
    TEN_THOUSAND_X(10000);

    companion object
    {
        val values: Array<CalvaRaMultipliers> = CalvaRaMultipliers.values()

        @JvmStatic
        fun getValueForPos(position:Int) = values[position]
    }
}
