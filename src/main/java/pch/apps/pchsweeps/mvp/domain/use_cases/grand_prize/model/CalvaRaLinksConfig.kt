/*
 * Holds three header link strings (privacy policy, official rules, facts) as one immutable value.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model

data class CalvaRaLinksConfig(val privacyPolicyHeaderLink: String,
                                 val officialRulesHeaderLink: String,
                                 val factsHeaderLink: String)
