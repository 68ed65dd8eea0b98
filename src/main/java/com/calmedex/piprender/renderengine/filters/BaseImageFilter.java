package com.calmedex.piprender.renderengine.filters;

import android.content.Context;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;

import unnamed.FrameBufferManager;

/**
 * One OpenGL ES 2 pass over a full-screen quad. Its fragment shader is the raw resource
 * "shader_" + the lower-cased shader name (".fsh"), with the shared vertex shader
 * "shader_vertex"; every shader gets the uniforms inputImageTexture, width and height.
 * Subclasses draw in render(frameBuffer, texture); renderToTexture draws into a frame buffer of
 * the FrameBufferManager and returns its texture.
 */
public abstract class BaseImageFilter {
	/** Vertex attribute locations, bound before the program is linked. */
	public enum Attribute {
		RE_ATTRIB_VERTEX,
		RE_ATTRIB_TEXTUREPOSITON
	}

	private static final float[] VERTICES = {-1, -1, 0, 1, -1, 0, -1, 1, 0, 1, 1, 0};
	private static final float[] TEXTURE_COORDS = {0, 0, 1, 0, 0, 1, 1, 1};

	protected FrameBufferManager frameBufferManager;
	protected FloatBuffer vertexBuffer = floatBuffer(VERTICES);
	protected FloatBuffer textureCoordBuffer = floatBuffer(TEXTURE_COORDS);
	protected int textureUniform;
	protected int widthUniform;
	protected int heightUniform;
	protected float width;
	protected float height;
	private String shaderName;
	private int program;

	private static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	protected void setShaderName(String name) {
		shaderName = name;
	}

	public String getShaderName() {
		return shaderName;
	}

	protected int getProgram() {
		return program;
	}

	/** Builds the program from the shaders; args are the filter's settings (may be null). */
	public void init(Context context, HashMap<String, Object> args) {
		int vertex = compile(GLES20.GL_VERTEX_SHADER, readShader(context, "vertex"));
		int fragment = compile(GLES20.GL_FRAGMENT_SHADER, readShader(context, shaderName.toLowerCase()));
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertex);
		GLES20.glAttachShader(program, fragment);
		GLES20.glBindAttribLocation(program, Attribute.RE_ATTRIB_VERTEX.ordinal(), "position");
		GLES20.glBindAttribLocation(program, Attribute.RE_ATTRIB_TEXTUREPOSITON.ordinal(), "inputTextureCoordinate");
		GLES20.glLinkProgram(program);
		GLES20.glDeleteShader(vertex);
		GLES20.glDeleteShader(fragment);
		textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
		widthUniform = GLES20.glGetUniformLocation(program, "width");
		heightUniform = GLES20.glGetUniformLocation(program, "height");
		initUniforms(program);
	}

	private static String readShader(Context context, String name) {
		int id = context.getResources().getIdentifier("shader_" + name, "raw", context.getPackageName());
		try {
			InputStream in = context.getResources().openRawResource(id);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException("shader " + name, e);
		}
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	/** Looks up the shader's own uniforms. */
	protected abstract void initUniforms(int programHandle);

	public abstract void render(int frameBuffer, int textureId);

	public void renderToScreen(int sourceTexture) {
		render(0, sourceTexture);
	}

	/** Draws into a frame buffer that does not hold inputTexture and returns that buffer's texture. */
	public int renderToTexture(int inputTexture) {
		int frameBuffer = frameBufferManager.acquireFrameBuffer(inputTexture);
		render(frameBuffer, inputTexture);
		return frameBufferManager.getTextureOfFrameBuffer(frameBuffer);
	}

	public void setFrameBufferManager(FrameBufferManager manager) {
		frameBufferManager = manager;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void release() {
		if (program != 0) {
			GLES20.glDeleteProgram(program);
			program = 0;
		}
	}
}
