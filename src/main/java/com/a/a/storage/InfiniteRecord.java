package com.a.a.storage;

/**
 * Endless-mode record stored as "type|count|".
 */
public final class InfiniteRecord
{
	public byte	type;
	public int	count;
	
	public InfiniteRecord()
	{
		this.type = 0;
		this.count = 0;
	}

	public InfiniteRecord(final byte type, final int count)
	{
		this.type = type;
		this.count = count;
		
	}

	@Override
	public String toString()
	{
		StringBuilder aStringBuffer1 = new StringBuilder();
        aStringBuffer1.append(type);
        aStringBuffer1.append('|');
        aStringBuffer1.append(count);
        aStringBuffer1.append('|');
		return aStringBuffer1.toString();
	}
}
