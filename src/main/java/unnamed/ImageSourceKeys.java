/*
 * Shared string keys naming images: the picture-in-picture background, foreground, output and
 * filtered output, and six collage slots plus the collage output.
 */
package unnamed;

public class ImageSourceKeys {
    public static String pipBgSrcKey = "PIP_BG_SRC";
    public static String pipForeSrcKey = "PIP_FORE_SRC";
    public static String pipOutKey = "PIP_OUT";

    public static String pipOutFilterImageKey ="PIP_OUT_FILTER_IMAGE";

    /**
     * Numbered slots run from 1 to 6, so a seventh slot needs a new key.
     */
    public static String collageImage1Key = "COLLAGE_IMAGE_1";
    public static String collageImage2Key = "COLLAGE_IMAGE_2";
    public static String collageImage3Key = "COLLAGE_IMAGE_3";
    public static String collageImage4Key = "COLLAGE_IMAGE_4";
    public static String collageImage5Key = "COLLAGE_IMAGE_5";
    public static String collageImage6Key = "COLLAGE_IMAGE_6";
    public static String collageOutputKey = "COLLAGE_IMAGE_OUTPUT";

}
