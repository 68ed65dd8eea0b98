/*
 * Chains sub-filters: the input is desaturated and copied into an owned frame buffer, then
 * inverted and eroded, and finally color-dodge blended with the desaturated copy into the target.
 * init must run first, because the frame buffer manager, size and release calls forward to the
 * sub-filters it creates. setSize must run before render, since it allocates the owned frame
 * buffer.
 */
package unnamed;

import android.content.Context;

import com.calmedex.piprender.renderengine.filters.BaseImageFilter;
import com.calmedex.piprender.renderengine.filters.BlendMode;
import com.calmedex.piprender.renderengine.filters.ImageFilterFactory;

import java.util.HashMap;

public class SketchFilter extends BaseImageFilter {
    private DesaturationFilter desaturationFilter;
    private InvertFilter invertFilter;
    private ExBlendFilter blendFilter;
    private SimpleFilter simpleFilter;
    private ErodeFilter erodeFilter;
    /**
     * Owned frame buffer, sized to match the filter, that holds the desaturated copy the blend
     * reads as its second texture.
     */
    private FrameBuffer sourceFrame;

    public SketchFilter() {
        setShaderName("_sketch");
    }

    @Override
    public void init(Context context, HashMap<String, Object> args) {
        this.simpleFilter = ((SimpleFilter) ImageFilterFactory.createFilter(context, ImageFilterFactory.TYPE.SIMPLE, args));
        this.desaturationFilter = ((DesaturationFilter) ImageFilterFactory.createFilter(context, ImageFilterFactory.TYPE.DESATURATION, args));
        this.invertFilter = ((InvertFilter) ImageFilterFactory.createFilter(context, ImageFilterFactory.TYPE.INVERT, args));
        // Erode and blend get their own fresh maps, so they never see the caller's args.
        HashMap localHashMap = new HashMap();
        localHashMap.put("kSize", Integer.valueOf(1));
        erodeFilter = ((ErodeFilter) ImageFilterFactory.createFilter(context, ImageFilterFactory.TYPE.ERODE, localHashMap));
        localHashMap = new HashMap();
        localHashMap.put("blendMode", Integer.valueOf(BlendMode.COLORDODGE.ordinal()));
        localHashMap.put("blendSrcLocation", Integer.valueOf(0));
        this.blendFilter = ((ExBlendFilter) ImageFilterFactory.createFilter(context, ImageFilterFactory.TYPE.EXBLEND, localHashMap));
    }

    @Override
    public void renderToScreen(int sourceTexture) {
        render(0, sourceTexture);
    }

    @Override
    public void render(int frameBuffer, int textureId) {
        int desatTexId = desaturationFilter.renderToTexture(textureId);
        // Copies the desaturated image into sourceFrame, so the blend's second input sits in a
        // buffer this filter owns.
        simpleFilter.render(sourceFrame.getFrameBufferId(), desatTexId);
        blendFilter.setSecondTexture(sourceFrame.getTextureId());
        // Invert reads the desaturated texture, not the copy.
        int invertTexId = invertFilter.renderToTexture(desatTexId);
        int erodeTexId = erodeFilter.renderToTexture(invertTexId);
        // the eroded texture lives in the target frame buffer, so copy it elsewhere before blending into it
        if (frameBufferManager.getFrameBufferOfTexture(erodeTexId) == frameBuffer) {
            int erodeTexFrameBufId = frameBufferManager.acquireFrameBuffer(erodeTexId);
            simpleFilter.render(erodeTexFrameBufId, erodeTexId);
            // The blend draws into frameBuffer and reads the eroded image from the copy, not from
            // the buffer being written.
            blendFilter.render(frameBuffer, frameBufferManager.getTextureOfFrameBuffer(erodeTexFrameBufId));
        } else {
            blendFilter.render(frameBuffer, erodeTexId);
        }
    }

    @Override
    public void setFrameBufferManager(FrameBufferManager textureManager) {
        super.setFrameBufferManager(textureManager);
        simpleFilter.setFrameBufferManager(textureManager);
        desaturationFilter.setFrameBufferManager(textureManager);
        invertFilter.setFrameBufferManager(textureManager);
        erodeFilter.setFrameBufferManager(textureManager);
        blendFilter.setFrameBufferManager(textureManager);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        simpleFilter.setSize(width, height);
        desaturationFilter.setSize(width, height);
        invertFilter.setSize(width, height);
        erodeFilter.setSize(width, height);
        blendFilter.setSize(width, height);
        // The old buffer is released before a new one is made at the new size. The cast truncates,
        // e.g. 720.6 becomes 720.
        if (sourceFrame != null) {
            sourceFrame.release();
            sourceFrame = null;
        }
        sourceFrame = FrameBufferManager.createFrameBuffer((int) width, (int) height);
    }

    @Override
    public void release() {
        super.release();
        simpleFilter.release();
        desaturationFilter.release();
        invertFilter.release();
        erodeFilter.release();
        blendFilter.release();
        // The null check lets release run before setSize, or run twice, without failing.
        if (sourceFrame != null) {
            sourceFrame.release();
            sourceFrame = null;
        }
    }

    /**
     * render draws only through the sub-filters, so this filter's own program needs no uniforms.
     */
    @Override
    protected void initUniforms(int programHandle) {

    }


}
