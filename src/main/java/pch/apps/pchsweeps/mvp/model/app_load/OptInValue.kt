package pch.apps.pchsweeps.mvp.model.app_load

/**
 * One entry of the app load's monetization "OptInValue" list ([Monetization.optInValue]). Nothing
 * reads its fields, so none are declared; Gson skips the entry's keys.
 */
class OptInValue
