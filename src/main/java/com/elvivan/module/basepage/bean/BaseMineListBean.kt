package com.elvivan.module.basepage.bean

/**
 * A row of the "My" page menu. type: 1 VIP, 2 unsubscribe, 3 subscriptions, 4 login, 5 delete account,
 * 6 log out, 7 FAQ, 8 update, 9 contact, 10 help, 11 feedback, 13 filing info.
 */
open class BaseMineListBean(var type: Int = 0)
