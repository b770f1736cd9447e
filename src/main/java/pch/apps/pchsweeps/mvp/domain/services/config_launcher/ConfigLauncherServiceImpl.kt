/*
 * Implements the memberless contract and keeps a DAO and an exception cache as private constructor
 * properties.
 */
package pch.apps.pchsweeps.mvp.domain.services.config_launcher

import pch.apps.pchsweeps.persistence.config_launcher.ConfigLauncherDAO
import pch.apps.pchsweeps.persistence.exception_logging.ExceptionCache

class ConfigLauncherServiceImpl(private val mConfigLauncherDAO: ConfigLauncherDAO, private val mExceptionCache: ExceptionCache) : ConfigLauncherService
