/*
 * Copies the "path" and "title" intent extras into a CourseActivity's mUrlPath and mTitle, keeping
 * each field's current value when the intent has no extras or lacks that key.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than a
        // CourseActivity.
        val viewModel = `object` as CourseActivity
        viewModel.mUrlPath = if (viewModel.intent.extras == null) {
            viewModel.mUrlPath
        } else viewModel.intent.extras!!.getString("path", viewModel.mUrlPath)
        viewModel.mTitle = if (viewModel.intent.extras == null) {
            viewModel.mTitle
        } else viewModel.intent.extras!!.getString("title", viewModel.mTitle)
    }
}
