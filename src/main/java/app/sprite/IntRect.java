/*
 * Integer rectangle stored as two corners that need not be in order. Width, height and the
 * intersection tests order the corners themselves, while Normalize reorders them in place.
 * Transform, Scale and Translate move the corners relative to the origin, with Scale in fixed
 * point where 10000 means 1.0. After mirroring, a caller must normalize before reading x1 and y1
 * as the top-left corner.
 */
package app.sprite;

public class IntRect {
	int x1;
	int y1;
	int x2;
	int y2;

	public IntRect() {
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
	}

	public IntRect(int _left, int _top, int _right, int _bottom) {
		SetRect(_left, _top, _right, _bottom);
	}

	public IntRect(IntRect other) {
		SetRect(other);
	}


	/**
	 * Compares the raw corners, so (0,0,5,5) and (5,5,0,0) are not equal although they cover the
	 * same area.
	 */
	public boolean Equals(IntRect r) {
		return r != null && x1 == r.x1 && y1 == r.y1 && x2 == r.x2 && y2 == r.y2;
	}

	public int GetHeight() {
		return y1 < y2 ? y2 - y1 : y1 - y2;
	}

	public int GetWidth() {
		return x1 < x2 ? x2 - x1 : x1 - x2;
	}

	public int GetX1() {
		return x1;
	}

	public int GetX2() {
		return x2;
	}

	public int GetY1() {
		return y1;
	}

	public int GetY2() {
		return y2;
	}

	/**
	 * Both rectangles are ordered into locals first, and the test is inclusive, so rectangles that
	 * only share an edge still count as intersecting.
	 */
	public boolean IntersectTest(int _x1, int _y1, int _x2, int _y2) {
		int x1;
		int x2;
		int y1;
		int y2;

		if (this.x1 < this.x2) {
			x1 = this.x1;
			x2 = this.x2;
		} else {
			x1 = this.x2;
			x2 = this.x1;
		}
		if (this.y1 < this.y2) {
			y1 = this.y1;
			y2 = this.y2;
		} else {
			y1 = this.y2;
			y2 = this.y1;
		}

		if (_x1 > _x2) {
			int temp = _x1;
			_x1 = _x2;
			_x2 = temp;
		}
		if (_y1 > _y2) {
			int temp = _y1;
			_y1 = _y2;
			_y2 = temp;
		}

		return _y2 >= y1 && _y1 <= y2 && _x2 >= x1 && _x1 <= x2;
	}

	public boolean IntersectTest(IntRect r) {
		return r != null && IntersectTest(r.x1, r.y1, r.x2, r.y2);
	}

	public boolean IsEmpty() {
		return x1 == x2 || y1 == y2;
	}

	public void Normalize() {
		if (x1 > x2) {
			int temp = x1;
			x1 = x2;
			x2 = temp;
		}
		if (y1 > y2) {
			int temp = y1;
			y1 = y2;
			y2 = temp;
		}
	}

	/**
	 * Example: x1=30 with scaleX=15000 gives 30*15000/10000=45; integer division truncates toward
	 * zero, and the product can overflow int for large coordinates.
	 */
	public void Scale(int scaleX, int scaleY) {
		x1 = x1 * scaleX / 10000;
		y1 = y1 * scaleY / 10000;
		x2 = x2 * scaleX / 10000;
		y2 = y2 * scaleY / 10000;
	}

	public void SetRect(int _left, int _top, int _right, int _bottom) {
		this.x1 = _left;
		this.y1 = _top;
		this.x2 = _right;
		this.y2 = _bottom;
	}

	/**
	 * A null source resets all four corners to zero instead of throwing.
	 */
	public void SetRect(IntRect r) {
		if (r != null) {
			x1 = r.x1;
			y1 = r.y1;
			x2 = r.x2;
			y2 = r.y2;
		} else {
			x1 = 0;
			y1 = 0;
			x2 = 0;
			y2 = 0;
		}
	}

	/**
	 * Mirrors negate both corners about the origin, which leaves them reversed; the axis swap runs
	 * after the mirrors.
	 */
	public void Transform(int transform) {
		if (transform != 0) {
			// bit 2: mirror along x
			if ((transform & 2) != 0) {
				x1 = -x1;
				x2 = -x2;
			}
			// bit 1: mirror along y
			if ((transform & 1) != 0) {
				y1 = -y1;
				y2 = -y2;
			}
			// bit 4: swap x and y
			if ((transform & 4) != 0) {
				int temp = x1;
				x1 = y1;
				y1 = temp;
				temp = x2;
				x2 = y2;
				y2 = temp;
			}
		}
	}

	public void Translate(int _offsetX, int _offsetY) {
		x1 += _offsetX;
		y1 += _offsetY;
		x2 += _offsetX;
		y2 += _offsetY;
	}
}
