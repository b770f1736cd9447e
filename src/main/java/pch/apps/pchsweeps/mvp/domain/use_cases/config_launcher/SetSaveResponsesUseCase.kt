package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher

/**
 * Use Case para gravar as respostas da tela do Config Launcher.
 */
interface SetSaveResponsesUseCase {

}
