/*
 * Marker interface with no members; ConfigLauncherDAOImpl implements it around an AppPref.
 */
package pch.apps.pchsweeps.persistence.config_launcher

interface ConfigLauncherDAO {
}
