package unnamed;

/**
 * The host of the lock screen's settings panel, told when the panel is to go away.
 */
public interface BatterySettingListener {
	void slideOutBatterySettingView();
}
