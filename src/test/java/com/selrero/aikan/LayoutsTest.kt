/*
 * Inflates every generated view binding through its static inflate(LayoutInflater), so any layout
 * that lacks a view its binding requires fails the test.
 */
package com.selrero.aikan

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

/** Every layout inflates under the app theme and binds every view its binding looks up. */
class LayoutsTest : AppTestBase() {

    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Binding names come from the generated source files, read relative to the test's working
        // directory, with ".java" stripped to give class names.
        val bindings = java.io.File("src/main/java/com/selrero/aikan/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in bindings) {
            val type = Class.forName("com.selrero.aikan.databinding.$name")
            // inflate is static, so invoke gets a null receiver. A started activity's inflater
            // gives the layouts a themed context.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }
}
