/*
 * Composes Mapper instances: each continueWith returns a new Mapper that runs this mapper's
 * convert first and passes its result to the second mapper or lambda.
 */
package app.effect.task

fun <T1:Any,R1:Any,R2:Any> Mapper<T1,R1>.continueWith(pipeLine2 : Mapper<R1,R2>) : Mapper<T1,R2> {
  return object : Mapper<T1,R2>{
        override fun convert(o: T1): R2 {
            return pipeLine2.convert(this@continueWith.convert(o))
        }
    }
}
fun <T1:Any,R1:Any,R2:Any> Mapper<T1,R1>.continueWith(pipeLineJob: (R1) -> R2) : Mapper<T1,R2> {
  return object : Mapper<T1,R2>{
        override fun convert(o: T1): R2 {
            return pipeLineJob(this@continueWith.convert(o))
        }
    }
}
