// Stand-in for the completion listener that setValue wraps around its TaskCompletionSource
// (short name d.h.e.s.u.y0.m_2): a(error, ref) completes the task.
package d.h.e.s.u.y0;

import com.google.android.gms.tasks.TaskCompletionSource;

import d.h.e.s.d_2;
import d.h.e.s.e_2;
import d.h.e.s.g_2;

public final class m_2 {
    private final TaskCompletionSource<Void> source;

    @SuppressWarnings("unchecked")
    public m_2(TaskCompletionSource source) {
        this.source = source;
    }

    public void a(d_2 error, g_2 reference) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(new e_2(error.a));
        }
    }
}
