/*
 * Each call fetches the Firebase instance ID task and wraps it with TaskSingleListener, exposing
 * its result as an RxJava Single.
 */
package io.welsabex.glamour.datasource.local

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.Single
import io.welsabex.glamour.datasource.google.TaskSingleListener

class InstanceIdRepository {
    fun getInstanceId(): Single<InstanceIdResult> =
            TaskSingleListener.toSingle(FirebaseInstanceId.getInstance().instanceId)
}
