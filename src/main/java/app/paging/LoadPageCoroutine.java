package app.paging;

import androidx.paging.PagingSource;

import com.ralbenex.utils.album.data.MediaFile;
import com.ralbenex.utils.album.paging.MediaPagingSource;
import com.blankj.utilcode.util.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class LoadPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PagingSource.LoadParams $params;
    public final MediaPagingSource this$0;

    public LoadPageCoroutine(PagingSource.LoadParams loadParams, MediaPagingSource mediaPagingSource, Continuation continuation)
    {
        // Arity 2 matches invoke(p1, p2); the continuation is passed on to the base class.
        super(2, continuation);
        this.$params = loadParams;
        this.this$0 = mediaPagingSource;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        // Each create builds a fresh instance holding the same params and source.
        return new LoadPageCoroutine(this.$params, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // p1 is cast to a CoroutineScope and p2 to a continuation before starting.
        return ((LoadPageCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        Integer num;
        PagingSource.LoadParams params = this.$params;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try
        {
            // The key is the offset of the page's first file; a refresh starts at 0. Pages only
            // follow one another, so none has a previous key.
            num = (Integer) params.getKey();
            int offset = num == null ? 0 : num;
            List<MediaFile> files = this.this$0.getSource().getPage(offset, params.getLoadSize());
            return new PagingSource.LoadResult.Page(files, null, files.size() < params.getLoadSize() ? null : offset + files.size());
        }
        catch (Exception e)
        {
            // Any exception is logged and then returned as an Error result rather than
            // rethrown.
            LogUtils.d(this.this$0, e);
            return new PagingSource.LoadResult.Error(e);
        }
    }
}
