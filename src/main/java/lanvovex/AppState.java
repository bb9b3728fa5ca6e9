/*
 * Lists the app's screen phases; GraphicsUtil.mAppState holds the current one and starts at
 * LOADMENU.
 */
package lanvovex;

public enum AppState {
	LOADMENU, MENU, GAME, LOADING_RES
}
