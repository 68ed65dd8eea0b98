/*
 * Click handler for the decorate-text editor's done action. It applies the typed text to the
 * selected decoration in the compose view, marks the host activity as edited, then hides the
 * keyboard and the editor container.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeFragement;

public class AlbumsComposeFragementDecorateTextDoneListener implements View.OnClickListener {
	final AlbumsComposeFragement fragment;

    public AlbumsComposeFragementDecorateTextDoneListener(AlbumsComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlbumsComposeFragement.getComposeView(fragment).setCurSelectedDecorateText(AlbumsComposeFragement.getDecorateTextEdit(fragment).getText().toString());
        // updateDecorateText is called with the text and the tag only when the edit field's tag is
        // an Integer equal to 5, 9 or 10. Any other tag, or no tag, skips this step, but the text
        // set just above still applies.
        if (AlbumsComposeFragement.getDecorateTextEdit(fragment).getTag() != null && (AlbumsComposeFragement.getDecorateTextEdit(fragment).getTag() instanceof Integer) && (((Integer)AlbumsComposeFragement.getDecorateTextEdit(fragment).getTag()).intValue() == 5 || ((Integer)AlbumsComposeFragement.getDecorateTextEdit(fragment).getTag()).intValue() == 10 || ((Integer)AlbumsComposeFragement.getDecorateTextEdit(fragment).getTag()).intValue() == 9))
            AlbumsComposeFragement.updateDecorateText(fragment, AlbumsComposeFragement.getDecorateTextEdit(fragment).getText().toString(),  ((Integer)AlbumsComposeFragement.getDecorateTextEdit(fragment).getTag()).intValue());
        // hostActivity may be null here; in that case only the edited flag is skipped.
        if (fragment.hostActivity != null)
            fragment.hostActivity.setEdited(true);
        // The keyboard is hidden and focus cleared before the container becomes INVISIBLE, so no
        // hidden field keeps input focus.
        fragment.hideKeyboard(AlbumsComposeFragement.getDecorateTextEdit(fragment));
        AlbumsComposeFragement.getDecorateTextEdit(fragment).clearFocus();
        AlbumsComposeFragement.getTextEditContainer(fragment).setVisibility(View.INVISIBLE);
    }
}
