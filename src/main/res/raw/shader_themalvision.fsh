precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float width;
uniform float height;

uniform float scanline;

void main() {
    vec4 c = texture2D(inputImageTexture, textureCoordinate);
    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
    vec3 cold = vec3(0.0, 0.0, 1.0);
    vec3 mid = vec3(1.0, 1.0, 0.0);
    vec3 hot = vec3(1.0, 0.0, 0.0);
    vec3 heat = l < 0.5 ? mix(cold, mid, l * 2.0) : mix(mid, hot, (l - 0.5) * 2.0);
    float line = 1.0 - scanline * step(0.5, fract(textureCoordinate.y * height / 4.0));
    gl_FragColor = vec4(heat * line, c.a);
}
