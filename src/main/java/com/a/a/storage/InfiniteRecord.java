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
		StringBuilder builder = new StringBuilder();
        builder.append(type);
        builder.append('|');
        builder.append(count);
        builder.append('|');
		return builder.toString();
	}
}
