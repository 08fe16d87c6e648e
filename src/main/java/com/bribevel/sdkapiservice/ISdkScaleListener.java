/*
 * Defines a Binder callback with one two-way call that carries an action id, a byte array and a
 * length, and returns the array. Stub.asInterface hands back the local object when the binder is
 * in this process, otherwise it wraps the binder in Proxy. Proxy writes the arguments under the
 * descriptor token, and Stub.onTransact on the receiving side reads them in the same order, runs
 * the implementation and writes the array back. A process-wide default implementation can be
 * installed once and takes calls the remote side does not handle.
 */
package com.bribevel.sdkapiservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISdkScaleListener extends IInterface
{
	abstract class Stub extends Binder implements ISdkScaleListener
	{
		private static final String DESCRIPTOR = "com.bribevel.sdkapiservice.ISdkScaleListener";

		static final int TRANSACTION_ScaleListenerNotify = 1;

		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		public static ISdkScaleListener asInterface(IBinder obj)
		{
			if (obj == null) {
				return null;
			}
			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			// queryLocalInterface is non-null only for a binder created in this process with this
			// descriptor, so the call then runs directly without parceling.
			if (iInterface != null && iInterface instanceof ISdkScaleListener) {
				return (ISdkScaleListener)iInterface;
			}
			return new Stub.Proxy(obj);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch (code) {
				case Stub.TRANSACTION_ScaleListenerNotify: {
					// Throws SecurityException when the token does not match the descriptor, so
					// calls meant for another interface are rejected.
					data.enforceInterface(DESCRIPTOR);

					// The fields must be read in the order Proxy writes them: id, array, then
					// length.
					int actionId = data.readInt();
					byte[] dataBuffer = data.createByteArray();
					int len = data.readInt();
					this.ScaleListenerNotify(actionId, dataBuffer, len);
					reply.writeNoException();
					// The array is written back after the call, so changes the implementation
					// makes to it reach the caller.
					reply.writeByteArray(dataBuffer);
					return true;
				}

				case IBinder.INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ISdkScaleListener
		{
			private IBinder mRemote;
			public static ISdkScaleListener sDefaultImpl;

			Proxy(IBinder remote)
			{
				this.mRemote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return this.mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public void ScaleListenerNotify(int actionId, byte[] dataBuffer, int len) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(actionId);
					data.writeByteArray(dataBuffer);
					data.writeInt(len);
					boolean status = this.mRemote.transact(Stub.TRANSACTION_ScaleListenerNotify, data, reply, 0);
					// transact returns false when the code is not handled, and then the default
					// takes the call and the reply is ignored.
					if (!status && Stub.getDefaultImpl() != null) {
						Stub.getDefaultImpl().ScaleListenerNotify(actionId, dataBuffer, len);
						return;
					}
					reply.readException();
					// Copies the returned bytes into the caller's own array, so its contents can
					// change after the call.
					reply.readByteArray(dataBuffer);
				}
				finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		public static boolean setDefaultImpl(ISdkScaleListener impl)
		{
			// A default can be set only once, and a null argument returns false and leaves it
			// unset.
			if (Stub.Proxy.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			}
			if (impl != null) {
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static ISdkScaleListener getDefaultImpl()
		{
			return Stub.Proxy.sDefaultImpl;
		}
	}

	void ScaleListenerNotify(int actionId, byte[] dataBuffer, int len) throws RemoteException;

	/**
	 * Does nothing and has no binder.
	 */
	class Default implements ISdkScaleListener
	{
		@Override
		public void ScaleListenerNotify(int actionId, byte[] dataBuffer, int len) throws RemoteException
		{
		}

		@Override
		public IBinder asBinder()
		{
			return null;
		}
	}
}
