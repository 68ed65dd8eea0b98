precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float width;
uniform float height;

uniform float kSize;

void main() {
    vec2 step = vec2(1.0 / width, 1.0 / height);
    vec4 result = texture2D(inputImageTexture, textureCoordinate);
    for (float x = -3.0; x <= 3.0; x += 1.0) {
        for (float y = -3.0; y <= 3.0; y += 1.0) {
            if (abs(x) <= kSize && abs(y) <= kSize) {
                result = min(result, texture2D(inputImageTexture, textureCoordinate + vec2(x, y) * step));
            }
        }
    }
    gl_FragColor = result;
}
