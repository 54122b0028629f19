// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.TextViewWrapper): own code written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

/** Text members shared by the label, edit text, button and compound button wrappers. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	/** Size in scaled pixels (sp). */
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	/** Size in scaled pixels (sp), the unit setTextSize takes. */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public int getGravity() {
		return getObject().getGravity();
	}
}
