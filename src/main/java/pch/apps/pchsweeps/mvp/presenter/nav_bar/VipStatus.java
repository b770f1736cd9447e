/*
 * Serializable type with no fields or behavior of its own.
 */
package pch.apps.pchsweeps.mvp.presenter.nav_bar;

import java.io.Serializable;

public class VipStatus implements Serializable {
}
