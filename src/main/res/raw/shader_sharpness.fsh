precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float width;
uniform float height;

void main() {
    vec2 dx = vec2(1.0 / width, 0.0);
    vec2 dy = vec2(0.0, 1.0 / height);
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    vec4 around = texture2D(inputImageTexture, textureCoordinate + dx) + texture2D(inputImageTexture, textureCoordinate - dx)
        + texture2D(inputImageTexture, textureCoordinate + dy) + texture2D(inputImageTexture, textureCoordinate - dy);
    gl_FragColor = vec4(clamp(5.0 * c.rgb - around.rgb, 0.0, 1.0), c.a);
}
