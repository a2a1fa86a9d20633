package com.quasanex.app.huov7;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
  @Test public void res() {
    assertEquals("游戏盒子", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    android.support.v7.widget.RecyclerView rv = new android.support.v7.widget.RecyclerView(RuntimeEnvironment.getApplication());
  }
}
