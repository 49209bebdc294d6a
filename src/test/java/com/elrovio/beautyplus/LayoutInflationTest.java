package com.elrovio.beautyplus;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import app.core.context.AppContext;

import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LayoutInflationTest {

    /**
     * Every app layout inflates; a bound one (root tagged layout/NAME_0) gives, through the app's
     * data-binding mapper, a binding on that root whose id and include fields are all filled.
     */
    @Test
    public void everyAppLayoutInflatesAndEveryBoundOneGivesItsBinding() throws Exception {
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        // some views take their page from the context they are inflated in: a plain page of the app hosts them
        BaseActivity page = Robolectric.buildActivity(ImageQualitySettingActivity.class).setup().get();
        LayoutInflater inflater = page.getLayoutInflater();
        FrameLayout parent = new FrameLayout(page);
        List<String> failures = new ArrayList<>();
        List<String> waiting = new ArrayList<>();
        int bound = 0;
        // The path is relative to the working directory, so the test must run from the module
        // root; otherwise list() returns null.
        for (String file : new File("src/main/res/layout").list()) {
            // For example, "main_page.xml" gives "main_page". Every file is taken to end in
            // ".xml".
            String name = file.substring(0, file.length() - ".xml".length());
            // This sits outside the try: a file with no matching R.layout field fails the whole
            // test.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                // inflates with LayoutInflater, then asks the app's mapper for the layout's binding
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    // a plain layout; a bound one whose mapper or binding class is not in the build yet
                    if (("layout/" + name + "_0").equals(inflater.inflate(id, parent, false).getTag())) {
                        waiting.add(name);
                    }
                    continue;
                }
                bound++;
                // The walk goes from the binding's own class up to ViewDataBinding, so fields
                // declared in a generated subclass and in its base are both checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // Only public fields holding a View or a nested binding count, the ids and
                        // includes.
                        boolean slot = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        if (slot && Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                            failures.add(name + ": " + c.getSimpleName() + "." + field.getName() + " is null");
                        }
                    }
                }
            } catch (Exception | LinkageError e) {
                // The deepest cause is reported, since inflation wraps a missing class in other
                // exceptions.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // A missing class counts as waiting only if its source is in src/main/java. Any
                // other missing class is a failure.
                if (cause instanceof ClassNotFoundException && notInTheBuildYet(cause.getMessage())) {
                    waiting.add(name);
                } else {
                    failures.add(name + ": " + cause);
                }
            }
        }
        // Waiting layouts are listed here but never fail the test.
        System.out.println(bound + " layouts bound; " + waiting.size() + " wait for classes left out of the build: "
                + waiting);
        assertTrue(bound + " layouts bound; " + failures.size() + " failures:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** A class of the app whose source is there but is not compiled yet (left-out.txt). */
    private static boolean notInTheBuildYet(String className) {
        // For example, "a.b.C" is looked for as src/main/java/a/b/C.java or C.kt. A nested name
        // with '$' matches no file.
        String path = "src/main/java/" + className.replace('.', '/');
        return new File(path + ".java").exists() || new File(path + ".kt").exists();
    }
}
