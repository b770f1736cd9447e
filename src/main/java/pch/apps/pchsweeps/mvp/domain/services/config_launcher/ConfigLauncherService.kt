/*
 * Interface with no members, so it adds no callable API.
 */
package pch.apps.pchsweeps.mvp.domain.services.config_launcher

interface ConfigLauncherService {

}
