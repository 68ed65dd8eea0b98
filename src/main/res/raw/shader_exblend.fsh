precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float width;
uniform float height;

uniform sampler2D inputImageTexture2;
uniform int blendMode;
uniform int blendSrcLocation;

void main() {
    vec4 a = texture2D(inputImageTexture, textureCoordinate);
    vec4 b = texture2D(inputImageTexture2, textureCoordinate);
    vec4 src = blendSrcLocation == 0 ? a : b;
    vec4 dst = blendSrcLocation == 0 ? b : a;
    vec3 c = src.rgb;
    if (blendMode == 1) {
        c = src.rgb * dst.rgb;
    } else if (blendMode == 2) {
        c = 1.0 - (1.0 - src.rgb) * (1.0 - dst.rgb);
    } else if (blendMode == 3) {
        c = min(dst.rgb / max(1.0 - src.rgb, 0.001), 1.0);
    }
    gl_FragColor = vec4(c, dst.a);
}
