package app.base

/**
 * 函数类型的公共父接口，app.functions.Function0…Function12 都继承它
 */
interface BaseFunction<out R>
