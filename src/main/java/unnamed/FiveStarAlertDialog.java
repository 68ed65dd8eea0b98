/*
 * Builds a rating prompt dialog whose five stars fill in one by one in a repeating animation while
 * a hand image slides in and out. Callers set button texts, listeners and plus-one visibility
 * through chained setters, then call create(), which inflates the layout, wires the buttons and
 * starts the loop. Animation listeners drive the loop: they advance the shared starStep and call
 * back into animateStep, animateHand and animateReset. The shared showing flag stops it, and
 * reset() clears that flag after either button's listener runs. The star and hand views are only
 * assigned inside create(), so the animation methods need it to have run first.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fotoabroad.fotoabroadlib.R;
import com.google.android.gms.plus.PlusOneButton;

public class FiveStarAlertDialog {
    protected Context context;
    private String contentText;
    private String okText;
    private String cancelText;
    private Drawable okDrawable;
    private Drawable cancelDrawable;
    private Drawable backgroundDrawable;
    private Drawable decorationDrawable;
    private Drawable plusOneDrawable;
    private int bgColor;

    protected DialogInterface.OnClickListener okListener;
    protected DialogInterface.OnClickListener cancelListener;

    // 星星区域
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private ImageView handImage;
    private int starColor = Color.GRAY;
    private int buttonColor = Color.BLUE;
    private int dimColor = Color.GRAY;

    private boolean plusOneVisible = true;

    /**
     * Default texts and drawables are loaded from the library's resources, so the context must be
     * able to resolve them; the setters below only override the texts.
     */
    public FiveStarAlertDialog(Context context) {
        this.context = context;
        buttonColor = 0xffffff;
        starColor = 0xA2ADFB;
        contentText = this.context.getResources().getString(R.string.dlg_fivestar_content);
        cancelText = this.context.getResources().getString(R.string.dlg_fivestar_cancel);
        okText = this.context.getResources().getString(R.string.dlg_fivestar_ok);
        okDrawable = this.context.getResources().getDrawable(R.drawable.fivestar_ok);
        cancelDrawable = this.context.getResources().getDrawable(R.drawable.dlg_fivestar_cancel);
        backgroundDrawable = this.context.getResources().getDrawable(R.drawable.dlg_fivestar_bg);
        decorationDrawable = this.context.getResources().getDrawable(R.drawable.fivestar_decorationbg);
        plusOneDrawable = this.context.getResources().getDrawable(R.drawable.dlg_fivestar_oneplus);
        this.bgColor = 0x98D0FD;
    }

    /**
     * A null or empty text keeps the default from resources, but the listener is always replaced,
     * even by null, and with a null listener the OK tap does nothing.
     */
    public FiveStarAlertDialog setOkButton(String text, DialogInterface.OnClickListener listener) {
        if (text != null && text.length() > 0) {
            this.okText = text;
        }
        okListener = listener;
        return this;
    }

    /**
     * Same rules as setOkButton: an empty text keeps the default, and a null listener leaves the
     * cancel tap without effect.
     */
    public FiveStarAlertDialog setCancelButton(String text, DialogInterface.OnClickListener listener) {
        if (text != null && text.length() > 0) {
            this.cancelText = text;
        }
        cancelListener = listener;
        return this;
    }

    /**
     * The flag is read only inside create(), so it must be set before that call to matter.
     */
    public FiveStarAlertDialog setPlusOneVisible(boolean visible) {
        plusOneVisible = visible;
        return this;
    }

    public StyledDialog create() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        StyledDialog dialog = new StyledDialog(context, R.style.UploadAppDialog);
        View view = inflater.inflate(R.layout.dialog_fivestar, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout plusoneContainer = (FrameLayout) view.findViewById(R.id.plusonecontainer);
        // setBackground is used above JELLY_BEAN and setBackgroundDrawable otherwise; the same
        // pattern repeats for each background below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            plusoneContainer.setBackground(plusOneDrawable);
        } else {
            plusoneContainer.setBackgroundDrawable(plusOneDrawable);
        }

        PlusOneButton plusOneButton = (PlusOneButton) view.findViewById(R.id.btn_oneplus);
        // A tap is only logged by PlusOneClickLogger; the dialog's state is not touched.
        plusOneButton.setOnPlusOneClickListener(new PlusOneClickLogger(this));
        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The store listing address is built from the package name; if initialize throws, the
        // error is ignored and the rest of the dialog is still built.
        try {
            plusOneButton.initialize(url, 0);
        } catch (Throwable e) {

        }

        // Visibility is applied after the button is set up, so the button is initialized even when
        // its container ends up GONE.
        if (plusOneVisible) {
            plusoneContainer.setVisibility(View.VISIBLE);
        } else {
            plusoneContainer.setVisibility(View.GONE);
        }

        FrameLayout decorationview = (FrameLayout) view.findViewById(R.id.decorationview);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            decorationview.setBackground(decorationDrawable);
        } else {
            decorationview.setBackgroundDrawable(decorationDrawable);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(backgroundDrawable);
        } else {
            view.setBackgroundDrawable(backgroundDrawable);
        }
        TextView titleview = (TextView) view.findViewById(R.id.titleview);
        titleview.setText(contentText);

        Button okButton = (Button) view.findViewById(R.id.btn_ok);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            okButton.setBackground(okDrawable);
        } else {
            okButton.setBackgroundDrawable(okDrawable);
        }
        okButton.setText(okText);
        // Each listener gets this builder, to reach its listener field and reset(), and the
        // StyledDialog, which it passes on as the DialogInterface.
        okButton.setOnClickListener(new PositiveClickListener(this, dialog));

        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            cancelButton.setBackground(cancelDrawable);
        } else {
            cancelButton.setBackgroundDrawable(cancelDrawable);
        }
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new NegativeClickListener(this, dialog));

        // ratingbar

        LinearLayout ratingBarLayout = (LinearLayout) view.findViewById(R.id.ratingbar);

        star1 = (ImageView) view.findViewById(R.id.img_star1);
        star2 = (ImageView) view.findViewById(R.id.img_star2);
        star3 = (ImageView) view.findViewById(R.id.img_star3);
        star4 = (ImageView) view.findViewById(R.id.img_star4);
        star5 = (ImageView) view.findViewById(R.id.img_star5);
        handImage = (ImageView) view.findViewById(R.id.img_hand);
        // The hand starts INVISIBLE; the only thing done with it afterwards is running the slide
        // animations from animateHand on it.
        handImage.setVisibility(View.INVISIBLE);

        dialog.setContentView(view);

        // The loop starts on the rating bar before the dialog is returned; showing the dialog is
        // left to the caller.
        show(ratingBarLayout);
        return dialog;
    }

    /**
     * Stars up to step turn gold and the rest gray: step 3 gives three gold and two gray, 0 or
     * less gives all gray, and 5 or more gives all gold.
     */
    private void updateStars(int step) {
        if (step >= 1) {
            star1.setBackgroundResource(R.drawable.star_gold);
        } else {
            star1.setBackgroundResource(R.drawable.star_gray);
        }
        if (step >= 2) {
            star2.setBackgroundResource(R.drawable.star_gold);
        } else {
            star2.setBackgroundResource(R.drawable.star_gray);
        }
        if (step >= 3) {
            star3.setBackgroundResource(R.drawable.star_gold);
        } else {
            star3.setBackgroundResource(R.drawable.star_gray);
        }
        if (step >= 4) {
            star4.setBackgroundResource(R.drawable.star_gold);
        } else {
            star4.setBackgroundResource(R.drawable.star_gray);
        }
        if (step >= 5) {
            star5.setBackgroundResource(R.drawable.star_gold);
        } else {
            star5.setBackgroundResource(R.drawable.star_gray);
        }
    }

    /**
     * Every animation method checks this flag before starting anything. Clearing it lets a running
     * animation finish, but its end callback then starts nothing new, so the loop stops.
     */
    boolean showing = false;

    /**
     * Restarts from zero stars. The given view carries the timing animations, while the hand
     * animates on its own view.
     */
    public void show(View view) {
        showing = true;
        starStep = 0;
        animateStep(view);
    }

    /**
     * Package-private so the click listeners can stop the loop after calling their callback.
     */
    final void reset() {
        showing = false;
        starStep = 0;
    }

    /**
     * Position in the loop: 0 clears the stars and slides the hand in, 1 to 5 light that many
     * stars, and 6 starts the pause before restarting.
     */
    int starStep = 0;

    /**
     * One cycle runs like this: step 0 clears the stars and slides the hand in for 300 ms, and its
     * end moves to step 1. Steps 1 to 5 each hold for 200 ms. Step 6 keeps the full row for 1000
     * ms and goes back to 0. That makes about 2300 ms per loop.
     */
    final void animateStep(final View view) {

        try {
            if (view == null || !showing) {
                return;
            }

            if (starStep > 5) {
                animateReset(view);
            } else {
                updateStars(starStep);// 0 - show 0 star; 5- show 5 stars.
                // Step 0 waits on the hand animation rather than a timed hold;
                // HandAnimationListener then advances to step 1.
                if (starStep == 0) {
                    animateHand(true, view);
                } else {
                    // zero-distance animation, used only as a delay before the next step
                    Animation animation = new TranslateAnimation(0, 0, 0, 0);
                    animation.setDuration(200);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setAnimationListener(new StarStepAnimationListener(this, view));
                    // This runs on the rating bar view rather than the hand, so it can overlap the
                    // hand's slide-out.
                    view.startAnimation(animation);
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Keeps the fully lit row on screen until ResetAnimationListener sets starStep back to 0.
     */
    private void animateReset(final View view) {
        if (view == null || !showing) {
            return;
        }

        try {
            // zero-distance animation, used only as a pause before restarting
            Animation animation = new TranslateAnimation(0, 0, 0, 0);
            animation.setDuration(1000);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setAnimationListener(new ResetAnimationListener(this, view));
            view.startAnimation(animation);
        } catch (Exception e) {

        }
    }

    /**
     * in selects the slide-in or slide-out resource, and the 300 ms set below replaces the
     * resource's own duration. Only the end of a slide-in advances the stars.
     */
    void animateHand(boolean in, final View view) {
        try {
            if (handImage == null || !showing) {
                return;
            }

            Animation animation = AnimationUtils.loadAnimation(context, in ? R.anim.hand_slide_in : R.anim.hand_slide_out);
            animation.setDuration(300);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setAnimationListener(new HandAnimationListener(this, in, view));
            handImage.startAnimation(animation);
        } catch (Exception e) {

        }
    }
}
