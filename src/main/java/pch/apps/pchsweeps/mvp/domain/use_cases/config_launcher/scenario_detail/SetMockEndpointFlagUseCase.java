/*
 * Declares an empty use-case interface with no methods for callers.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail;

public interface SetMockEndpointFlagUseCase {
}
