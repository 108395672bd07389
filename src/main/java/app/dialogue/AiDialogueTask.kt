/*
 * Replays a stored click: run casts state slots 0, 1 and 2 to the fragment, view and join point.
 * It then passes the view to the fragment's onClick and returns null.
 */
package app.dialogue

import app.aop.JoinPoint

import app.task.BaseTask

import android.view.View

import com.ai.chat.dialogue.AiDialogueFragment

/**
 * 切面环绕闭包：用保存的参数调用点击处理
 */
class AiDialogueTask:BaseTask{
	constructor(args:Array<Any?>):super(args)
	 override fun run(args:Array<Any?>): Any? {
		 val obj = this.state[0] as AiDialogueFragment
		 val view = this.state[1] as View
		 val joinPoint = this.state[2] as JoinPoint
		obj.onClick(view);return null
		}
}
