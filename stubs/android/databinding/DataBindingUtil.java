// Stand-in for the data binding library, which no registry here serves. Layout membership binds
// through <app package>.databinding.MembershipBinding, made from the layout's root view.
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
	@SuppressWarnings("unchecked")
	public static <T> T setContentView(Activity activity, int layoutId) {
		activity.setContentView(layoutId);
		View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		StringBuilder name = new StringBuilder(activity.getPackageName() + ".databinding.");
		for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
			name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
		}
		try {
			return (T) Class.forName(name + "Binding").getConstructor(View.class).newInstance(root);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
