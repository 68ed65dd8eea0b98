package com.jalmetro.activity.model.data;

/**
 * One row of a selection list: a title, a detail line and the object it stands for.
 */
public class TSelectItem {
	private String title;
	private String detail;
	private Object data;

	public TSelectItem(String title, String detail) {
		this.title = title;
		this.detail = detail;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
