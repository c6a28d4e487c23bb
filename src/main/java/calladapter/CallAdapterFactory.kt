package calladapter

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Every service method is a suspend function, which Retrofit adapts itself; this factory adapts
 * nothing and leaves each call to Retrofit's built-in adapters.
 */
class CallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null

    companion object {
        fun create(): CallAdapterFactory = CallAdapterFactory()
    }
}
