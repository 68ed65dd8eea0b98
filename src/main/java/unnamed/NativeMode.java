package unnamed;

/**
 * The layouts a native ad wall can take.
 */
public enum NativeMode {
	NATIVE_MODE1, NATIVE_MODE3, ICON_MODE1, ICON_MODE2, ICON_MODE3, CLEAN_MODE, APPLOCK_MODE
}
