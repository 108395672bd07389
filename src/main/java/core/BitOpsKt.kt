package core

import kotlin.SinceKotlin

/**
 * 给两个 [Short] 数字做 xor
 * */
@SinceKotlin("1.1")
inline infix fun Short.xor(other: Short): Short = (this.toInt() xor other.toInt()).toShort()

/**
 * 给两个 [Byte] 数字做 and
 * */
@SinceKotlin("1.1")
inline infix fun Byte.and(other: Byte): Byte = (this.toInt() and other.toInt()).toByte()

/**
 * 给两个 [Byte] 数字做 xor
 * */
@SinceKotlin("1.1")
inline infix fun Byte.xor(other: Byte): Byte = (this.toInt() xor other.toInt()).toByte()

/**
 * 求 [Short] 的反码
 * */
@SinceKotlin("1.1")
inline fun Short.inv(): Short = this.toInt().inv().toShort()

/**
 * 给两个 [Byte] 数字做 or
 * */
@SinceKotlin("1.1")
inline infix fun Byte.or(other: Byte): Byte = (this.toInt() or other.toInt()).toByte()

/**
 * 求 [Byte] 的反码
 * */
@SinceKotlin("1.1")
inline fun Byte.inv(): Byte = this.toInt().inv().toByte()

/**
 * 给两个 [Short] 数字做 and
 * */
@SinceKotlin("1.1")
inline infix fun Short.and(other: Short): Short = (this.toInt() and other.toInt()).toShort()

/**
 * 给两个 [Short] 数字做 or
 * */
@SinceKotlin("1.1")
inline infix fun Short.or(other: Short): Short = (this.toInt() or other.toInt()).toShort()
