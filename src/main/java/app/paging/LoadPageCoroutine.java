package app.paging;

import androidx.paging.PagingSource;

import com.ralbenex.utils.album.paging.MediaPagingSource;
import com.blankj.utilcode.util.f;

import e8.o;

import fa.y_2;

import kotlin.reflect.jvm.internal.types.e;

import p7.z_2;

import t7.c;

import v7.i;

public final class LoadPageCoroutine extends i implements o
{
    public final PagingSource.LoadParams $params;
    public final MediaPagingSource this$0;

    public LoadPageCoroutine(PagingSource.LoadParams loadParams, MediaPagingSource mediaPagingSource, c continuation)
    {
        // Arity 2 matches invoke(p1, p2); the continuation is passed on to the base class.
        super(2, continuation);
        this.$params = loadParams;
        this.this$0 = mediaPagingSource;
    }

    @Override
    public final c create(Object value, c completion)
    {
        // Each create builds a fresh instance holding the same params and source.
        return new LoadPageCoroutine(this.$params, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // p1 is cast to y_2 and p2 to a continuation before starting.
        return ((LoadPageCoroutine) create((y_2) p1, (c) p2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        Integer num;
        PagingSource.LoadParams params = this.$params;
        u7.a_2 coroutineSuspended = u7.a_2.COROUTINE_SUSPENDED;
        e.q(obj);
        try
        {
            // The key is cast to Integer, so a key of another type throws ClassCastException here.
            num = (Integer) params.getKey();
            throw null;
        }
        catch (Exception e)
        {
            // Any exception is passed to f.a and then returned as an Error result rather than
            // rethrown.
            f.a(this.this$0, e);
            return new PagingSource.LoadResult.Error(e);
        }
    }
}
