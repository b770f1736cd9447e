/*
 * Declares a contract for the main menu config that has no members.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher

interface GetConfigLauncherMainMenuConfigUseCase {

}
