package unnamed

import kotlin.reflect.KProperty0

/*
 * Renderer stand-ins for the screens' composables as MultiLambda's content lambdas call them (the
 * running screens show the same states with real Compose): they show nothing.
 */

object AppLauncherScreens {
    @JvmStatic fun AppLauncherContent(state: AppLauncherState, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {}
}

object AppLauncherLeanbackScreens {
    @JvmStatic fun AppLauncherLeanbackContent(state: AppLauncherState, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {}
}

object IntroScreens {
    @JvmStatic fun showIntro(state: IntroUiState, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {}
}

object SearchScreens {
    @JvmStatic fun ToggleGroup(state: SearchModel, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {}
}

object ComposeTools {
    /** The TV home with its player, read through the property at use time. */
    @JvmStatic fun AttachPlayer(state: HomeState, onEvent: Function1<Any?, Any?>, player: KProperty0<*>, composer: Composer, changed: Int) {}

    @JvmStatic fun renderPlayer(holder: PlayerHolder, composer: Composer, changed: Int) {}
}
