/*
 * A FrameLayout that inflates cartoon_action_view and wires its four text buttons to listeners
 * that route clicks back into actionButtonClicked. That method maps the clicked button to a
 * CARTOON_ACTION (bubble, sticker, filter or grain) and passes it to the delegate set through
 * setActionDelegate. The first button starts selected, and nothing here changes selection when a
 * button is clicked.
 */
package com.valberex.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valberex.lib.CARTOON_ACTION;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CartoonType1ClickListener;
import unnamed.CartoonType2ClickListener;
import unnamed.CartoonType3ClickListener;
import unnamed.CartoonType4ClickListener;
import unnamed.CartoonActionDelegate;

public class TCartoonActionView extends FrameLayout {

    public TextView btnType1;
    public TextView btnType2;
    public TextView btnType3;
    public TextView btnType4;
    
    /**
     * Null until setActionDelegate is called; clicks that arrive before then reach nobody.
     */
    private CartoonActionDelegate mDelegate ;
    
    public void setActionDelegate(CartoonActionDelegate mDelegate){
        this.mDelegate = mDelegate ;
    }
    
    /**
     * Must run after inflating, because findViewById only finds children that the inflate call
     * added; every constructor inflates first and then calls this.
     */
    private void init(){
        btnType1 = (TextView)findViewById(R.id.txt_type1);
        btnType2 = (TextView)findViewById(R.id.txt_type2);
        btnType3 = (TextView)findViewById(R.id.txt_type3);
        btnType4 = (TextView)findViewById(R.id.txt_type4);
        
        
        // Only sets the initial look; this class never moves the selection afterwards.
        btnType1.setSelected(true);
        
        btnType1.setOnClickListener(new CartoonType1ClickListener(this));
        btnType2.setOnClickListener(new CartoonType2ClickListener(this));
        btnType3.setOnClickListener(new CartoonType3ClickListener(this));
        btnType4.setOnClickListener(new CartoonType4ClickListener(this));
        
    }
    
    
    public TCartoonActionView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.cartoon_action_view, this);
        init();
    }

    public TCartoonActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(getContext(), R.layout.cartoon_action_view, this);
        init();
    }

    public TCartoonActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.cartoon_action_view, this);
        init();
    }

    /**
     * Compares the sender by reference, so btnType3 gives CARTOON_ACTION_FILTER. A sender that is
     * none of the four buttons leaves the action null, and that null is still passed to the
     * delegate.
     */
    public void actionButtonClicked( TextView sender ){
        CARTOON_ACTION action = null ;
        
        if( sender == btnType1 ){
            action = CARTOON_ACTION.CARTOON_ACTION_BUBBLE ;
        }
        else if( sender == btnType2 ){
            action = CARTOON_ACTION.CARTOON_ACTION_STICKER ;
        }
        else if( sender == btnType3 ){
            action = CARTOON_ACTION.CARTOON_ACTION_FILTER ;
        }
        else if( sender == btnType4 ){
            action = CARTOON_ACTION.CARTOON_ACTION_GRAIN ;
        }
        
        if( mDelegate != null ){
            mDelegate.cartoonActionViewClicked(action) ;
        }
        
    }
    
    
}
