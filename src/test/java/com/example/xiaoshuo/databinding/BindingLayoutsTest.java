/*
 * Inflates every generated view-binding class in this package through its static inflate method
 * and checks that each gives a root view. The classes are found by listing the folder that holds
 * FragmentHomeBinding.class, then loaded by name and called by reflection. The final count makes
 * sure no binding was skipped.
 */
package com.example.xiaoshuo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.xiaoshuo.AppTestBase;
import com.example.xiaoshuo.R;
import com.example.xiaoshuo.util.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;

public class BindingLayoutsTest extends AppTestBase {

    /** Each binding's bind() throws on a missing id or a wrong view class, so every layout is checked. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Constants.mainContext = RuntimeEnvironment.getApplication();
        // The app theme is wrapped around the context so that theme attributes the layouts refer
        // to can resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Constants.mainContext, R.style.Theme_Xiaoshuo));
        // File(URI) only accepts file: URIs, so this works only while the compiled classes sit in
        // a directory and not inside a jar.
        File dir = new File(Objects.requireNonNull(getClass().getResource("FragmentHomeBinding.class")).toURI()).getParentFile();
        int count = 0;
        for (String name : Objects.requireNonNull(dir.list())) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The FrameLayout acts only as the parent that supplies layout params; false keeps the
            // view from being attached to it.
            Object bound = inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            assertNotNull(name, binding.getMethod("getRoot").invoke(bound));
            count++;
        }
        // If a layout is added or removed, this total must change with it.
        assertEquals(58, count);
    }
}
