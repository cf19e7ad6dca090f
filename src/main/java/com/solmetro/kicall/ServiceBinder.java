package com.solmetro.kicall;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import java.io.FileDescriptor;

class ServiceBinder implements IBinder
{
	final MService service;
    ServiceBinder(MService service)
    {
        this.service = service;
    }

    @Override
    public void dump(FileDescriptor paramFileDescriptor, String[] paramArrayOfString)
    {
    }

    @Override
    public void dumpAsync(FileDescriptor paramFileDescriptor, String[] paramArrayOfString)
    {
    }

    // Declared by IBinder in newer SDKs.
    public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args, ShellCallback callback, ResultReceiver resultReceiver)
    {
    }

    @Override
    public String getInterfaceDescriptor()
    {
      return null;
    }
    @Override
    public boolean isBinderAlive()
    {
      return false;
    }
    @Override
    public void linkToDeath(IBinder.DeathRecipient paramDeathRecipient, int paramInt)
    {
    }
    @Override
    public boolean pingBinder()
    {
      return false;
    }
    @Override
    public IInterface queryLocalInterface(String paramString)
    {
      return null;
    }
    @Override
    public boolean transact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    {
      return false;
    }
    @Override
    public boolean unlinkToDeath(IBinder.DeathRecipient paramDeathRecipient, int paramInt)
    {
      return false;
    }
  }
