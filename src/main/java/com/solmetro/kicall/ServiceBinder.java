/*
 * IBinder handed out by MService.onBind. It holds the service but answers every call with a fixed
 * result. dump, dumpAsync, linkToDeath and shellCommand do nothing; getInterfaceDescriptor and
 * queryLocalInterface return null. isBinderAlive, pingBinder, transact and unlinkToDeath return
 * false, so a bound client gets a binder that reports itself dead and handles no transaction.
 */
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
    public void dump(FileDescriptor fileDescriptor, String[] args)
    {
    }

    @Override
    public void dumpAsync(FileDescriptor fileDescriptor, String[] args)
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
    public void linkToDeath(IBinder.DeathRecipient recipient, int flags)
    {
    }
    @Override
    public boolean pingBinder()
    {
      return false;
    }
    @Override
    public IInterface queryLocalInterface(String descriptor)
    {
      return null;
    }
    /**
     * Every transaction code is refused with false, and reply is left unwritten.
     */
    @Override
    public boolean transact(int code, Parcel data, Parcel reply, int flags)
    {
      return false;
    }
    @Override
    public boolean unlinkToDeath(IBinder.DeathRecipient recipient, int flags)
    {
      return false;
    }
  }
