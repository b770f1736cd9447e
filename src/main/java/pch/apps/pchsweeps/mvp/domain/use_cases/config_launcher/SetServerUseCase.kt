package pch.apps.pchsweeps.mvp.domain.use_cases.config_launcher

/**
 * Use Case para armazenar qual server o app deve se conectar.
 */
interface SetServerUseCase {

}
