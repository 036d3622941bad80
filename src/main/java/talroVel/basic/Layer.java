/*
 * A layer only has to give an ordinal. That number is the sort index, and enums such as ElfType
 * supply it for free.
 */
package talroVel.basic;

public abstract interface Layer
{
	
  public abstract int ordinal();//返回该枚举常量的次序
}
