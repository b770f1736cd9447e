package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher.scenario_detail;

/**
 * Marker interface with no methods; implementations carry their own dependencies.
 */
public interface GetScenarioDetailsConfigUseCase {
}
