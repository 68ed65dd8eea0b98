/*
 * Gives the collage shapes the stored ints 1–3. valueOf(int) returns null for any other number, so
 * callers must check the result.
 */
package com.jalmetro.activity.model.enums;

public enum CollageSizeType {
	SQ_SIZE_TYPE(1), //正方形
	RECT_SIZE_TYPE(2),//长方形
	LANDSCAPE_SIZE_TYPE(3); //横排
	private int value = 0;

	private CollageSizeType(int value) { // 必须是private的，否则编译错误
		this.value = value;
	}

	public static CollageSizeType valueOf(int value) { // 手写的从int到enum的转换函数
		switch (value) {
		case 1:
			return SQ_SIZE_TYPE;
		case 2:
			return RECT_SIZE_TYPE;
		case 3:
			return LANDSCAPE_SIZE_TYPE;
		default:
			return null;
		}
	}

	public int value() {
		return this.value;
	}

}
