/*
 * Runs the aapt tool on the packaged archive target/app.ap_ and checks its text dumps against the
 * generated R and Manifest constants.
 */
package com.calreno.superbeachbuggyracinggame3d;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
    static String aapt(String what) throws Exception {
        // Returns only aapt's standard output, decoded with the platform default charset.
        return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        String dump = aapt("resources");
        // Each nested R class, such as drawable, must list every field's id in lowercase hex with
        // package:type/name.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                assertTrue(f.getName(), dump.contains(String.format(" 0x%x %s:%s/%s:", f.getInt(null), R.class.getPackageName(), type.getSimpleName(), f.getName())));
    }

    @Test
    public void manifestDeclaresPermissionLabelAndIcon() throws Exception {
        assertTrue(aapt("permissions").contains("permission: " + Manifest.permission.C2D_MESSAGE + "\n"));
        assertTrue(aapt("badging").contains("label='Program' icon='res/drawable/app_icon.png'"));
    }
}
