package unnamed;

/**
 * Buttons of the save-folder screens' action bar: back goes up a level (or closes), and the save
 * button, where shown, leaves the folder picker.
 */
public interface BackPathListener {
	void onBackTopLayer();

	default void onSaveButtonClick() {
		onExit();
	}

	default void onExit() {
	}
}
